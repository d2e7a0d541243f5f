/*
 * Drives the home screen of a signed-in user and checks what its one RecyclerView shows for each
 * menu choice: the categories, the top users by points and the users who redeemed the user's code.
 * Each test signs in as device-alice, reads row texts through rows, then clicks a row or menu item
 * and checks which activity starts next and with what extras. The same recycler view is reused
 * across menu choices, so rows checks the adapter type before it reads anything.
 */
package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.quizapp.activities.MainActivity;
import com.galroria.quizapp.activities.PrivacyPolicyActivity;
import com.galroria.quizapp.activities.SettingsActivity;
import com.galroria.quizapp.activities.TopUserDetailActivity;
import com.galroria.quizapp.volley_activities.ReferAndEarnActivity;
import com.galroria.quizapp.volley_activities.SubCategoryVolleyActivity;
import com.galroria.quizapp.volley_adapter.CategoryAdapter;
import com.galroria.quizapp.volley_adapter.MyReferedPersonAdapter;
import com.galroria.quizapp.volley_adapter.TopUserVolleyAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends BackendTest {

    /** Waits for the home list to show adapter's rows, and returns their texts. */
    private static List<String> rows(MainActivity home, Class<?> adapter, int textId) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The condition holds only once the list carries the requested adapter and has a child for
        // every item, so the texts come from that adapter and from all of its items; this assumes
        // every item gets a laid-out child.
        waitFor(() -> adapter.isInstance(list.getAdapter()) && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The view with textId in each row must be a TextView, or the cast fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void homeListsCategoriesThatOpenTheirSubcategoriesAndItsMenuOpensScreens() {
        MainActivity home = (MainActivity) signIn("device-alice");
        assertEquals(Arrays.asList("Science", "History"), rows(home, CategoryAdapter.class, R.id.txtcustomrow));
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Child 1 is History, the second category row, so its click must start the subcategory
        // screen with History's id and name.
        Intent sub = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoryVolleyActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("2", sub.getStringExtra("cat_id"));
        assertEquals("History", sub.getStringExtra("category_name"));

        // items and screens are parallel arrays: the menu item at each index must start the screen
        // at the same index, so both must keep the same length and order.
        int[] items = {R.id.action_settings, R.id.action_refer, R.id.action_privacy};
        Class<?>[] screens = {SettingsActivity.class, ReferAndEarnActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void topUsersAreOrderedByPointsAndShowTheirDetails() {
        MainActivity home = (MainActivity) signIn("device-alice");
        shadowOf(home).clickMenuItem(R.id.action_top_users);
        // Dave leads with 12000 points, which the detail screen opened from row 0 confirms below.
        assertEquals(Arrays.asList("Dave", "Alice", "Bob", "Carol"), rows(home, TopUserVolleyAdapter.class, R.id.txt_ttlsm_row));
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        TopUserDetailActivity dave = next(home, TopUserDetailActivity.class);
        assertEquals("Name: Dave", text(dave, R.id.txtUserName));
        assertEquals("Points: 12000", text(dave, R.id.txtPoints));
        assertEquals("Questions answered: 300", text(dave, R.id.txtTotalQs));
        assertEquals("Right answers: 250", text(dave, R.id.txtRightAns));
        assertEquals("Skipped questions: 10", text(dave, R.id.txtSkippedQs));

        // Switching back to categories must replace the top-user adapter on the same list.
        shadowOf(home).clickMenuItem(R.id.action_categories);
        assertEquals(Arrays.asList("Science", "History"), rows(home, CategoryAdapter.class, R.id.txtcustomrow));
    }

    @Test
    public void myReferralsListTheUsersWhoRedeemedMyCode() {
        MainActivity home = (MainActivity) signIn("device-alice");
        shadowOf(home).clickMenuItem(R.id.action_my_referrals);
        // Bob is the only user expected to have redeemed Alice's code.
        assertEquals(Arrays.asList("Bob"), rows(home, MyReferedPersonAdapter.class, R.id.txt_ttlsm_row));
    }
}
