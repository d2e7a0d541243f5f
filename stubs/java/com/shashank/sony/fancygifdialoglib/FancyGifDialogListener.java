// Stand-in for the FancyGifDialog library's click listener, which no registry serves
// (written from this app's calls only; see README).
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
