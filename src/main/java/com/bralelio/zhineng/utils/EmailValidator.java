/*
 * Matches the whole string against the platform's email pattern. A null address gives false.
 */
package com.bralelio.zhineng.utils;

import android.util.Patterns;

public class EmailValidator {

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
