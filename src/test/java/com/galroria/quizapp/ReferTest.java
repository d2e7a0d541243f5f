/*
 * Checks the refer-and-earn screen against the backend's user and referral rows, and the privacy
 * policy page. referAs signs a device in and opens the screen, and redeem types a code, taps the
 * button and returns the toast that shows. Dave is user 4 with code DAVE04, and Alice is user 1
 * with code ALICE01.
 */
package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.galroria.quizapp.activities.PrivacyPolicyActivity;
import com.galroria.quizapp.volley_activities.ReferAndEarnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ReferTest extends BackendTest {

    private static ReferAndEarnActivity referAs(String device) {
        signIn(device);
        return Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
    }

    private static String redeem(ReferAndEarnActivity refer, String code) {
        ((EditText) refer.findViewById(R.id.edInvitationCode)).setText(code);
        return toastAfter(() -> refer.findViewById(R.id.btnGetPoints).performClick());
    }

    @Test
    public void aFriendsCodeGivesBothPointsAndIsListedAsReferral() {
        ReferAndEarnActivity refer = referAs("device-dave");
        assertEquals("DAVE04", text(refer, R.id.txtReferelCode));
        // Both sides gain 50, Dave from 12000 to 12050 and Alice from 1500 to 1550; Dave is marked
        // as having redeemed, and a referral row links user 4 to user 1.
        assertEquals("Congratulations! You and your friend got 50 points", redeem(refer, "ALICE01"));
        Map<String, String> dave = backend.find("user", "id", "4");
        assertEquals("12050", dave.get("points"));
        assertEquals("1", dave.get("refer_earn"));
        assertEquals("1550", backend.find("user", "id", "1").get("points"));
        assertEquals("1", backend.find("referral", "referred_id", "4").get("referrer_id"));

        refer.findViewById(R.id.btnInviteFriends).performClick();
        // The invite button starts a chooser whose inner send intent must carry Dave's own code.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("DAVE04"));
    }

    @Test
    public void theBackendRefusesUnknownOwnAndSecondCodes() {
        ReferAndEarnActivity refer = referAs("device-dave");
        // Unknown and own codes are refused first; after ALICE01 succeeds, BOB02 is refused, and
        // neither Dave's 12050 nor Bob's 950 changes.
        assertEquals("Invalid invitation code", redeem(refer, "NOPE"));
        assertEquals("You can't use your own referral code", redeem(refer, "DAVE04"));
        redeem(refer, "ALICE01");
        assertEquals("You have already used an invitation code", redeem(refer, "BOB02"));
        assertEquals("12050", backend.find("user", "id", "4").get("points"));
        assertEquals("950", backend.find("user", "id", "2").get("points"));
    }

    @Test
    public void anEmptyCodeIsRefusedAndAUsedOneLocksTheInput() {
        // An empty code is refused; Bob, already listed among Alice's referrals, gets the code
        // field and button disabled.
        assertEquals("Please enter invitation code", redeem(referAs("device-dave"), ""));
        ReferAndEarnActivity bob = referAs("device-bob");
        assertFalse(bob.findViewById(R.id.edInvitationCode).isEnabled());
        assertFalse(bob.findViewById(R.id.btnGetPoints).isEnabled());
    }

    @Test
    public void privacyPolicyLoadsThePageThatTheBackendServes() throws Exception {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String url = shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("https://quizapp.example/quiz/privacy_policy.html", url);
        // Reading the loaded address back shows that the backend serves the page the web view
        // points at.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy Policy</h1>"));
        }
    }
}
