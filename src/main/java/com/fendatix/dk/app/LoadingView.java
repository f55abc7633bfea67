/*
 * Contract for screens with two loading indicators, a hint and a dialog, each with its own show
 * and hide, plus a redirect to login.
 */
package com.fendatix.dk.app;

/**
 * Loading feedback of the app's base activities, and the way back to the login screen.
 */
public interface LoadingView {
    void showLoadingHint();

    void hideLoadingHint();

    void showLoadingDialog();

    void hideLoadingDialog();

    void redirectToLogin();
}
