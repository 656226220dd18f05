/*
 * Checks text typed into Material input fields and tells the user what is wrong. Each validate
 * method first tests for blank input with isBlank, then applies a format or length rule. On
 * failure it sets the TextInputLayout's error from a string resource, and on success it clears
 * that error to null; the Boolean return says whether the field passed. The confirm-password and
 * generic blank checks report through showSnackBar instead. All members sit in a companion object,
 * so callers use them without creating an instance.
 */
package com.meldaro.rssvaluation.global.common

import android.graphics.Color
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.meldaro.rssvaluation.R

class ValidationHelper {
    companion object {
        fun showSnackBar(parentLayout: View, msg: String) {
            val snackBar =
                Snackbar.make(
                    parentLayout, msg,
                    Snackbar.LENGTH_SHORT
                )
                    .setActionTextColor(Color.WHITE)
            snackBar.view.setBackgroundColor(Color.RED)
            // Looks up the snackbar's own message view by R.id.snackbar_text so its colour and
            // line limit can be changed; maxLines 50 lets long messages wrap instead of being cut
            // short.
            val textView =
                snackBar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            textView.maxLines = 50
            // The value is in milliseconds, so 8000 keeps the bar up for eight seconds and
            // replaces the LENGTH_SHORT passed to make.
            snackBar.duration = 8000
            snackBar.show()
        }

        /**
         * The trim drops every char at or below the space code, such as spaces, tabs and newlines,
         * so "  \n" counts as blank while " a " does not.
         */
        fun isBlank(targetEditText: TextView): Boolean {
            return targetEditText.text.toString().trim { it <= ' ' }.isEmpty()
        }

        fun validateName(
            edtName: TextInputEditText,
            wrapperName: TextInputLayout
        ): Boolean {
            // Blank is the only failure here; setting error to null clears a message left by an
            // earlier failed check.
            if (isBlank(edtName)) {
                wrapperName.error = edtName.context.resources.getString(R.string.enter_full_name)
                return false
            } else {
                wrapperName.error = null
                return true
            }

        }

        fun validateEmail(
            edtEmailId: TextInputEditText,
            wrapperEmailId: TextInputLayout
        ): Boolean {
            // Blank is tested first so an empty field gets the "enter" message rather than the
            // format one; the pattern is matched against the untrimmed text, so an address with a
            // trailing space fails.
            if (isBlank(edtEmailId)) {
                wrapperEmailId.error =
                    edtEmailId.context.resources.getString(R.string.enter_your_email)
                return false
            } else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmailId.text.toString())
                    .matches()
            ) {
                wrapperEmailId.error =
                    edtEmailId.context.resources.getString(R.string.error_enter_valid_email)
                return false
            } else {
                wrapperEmailId.error = null
                return true
            }

        }


        fun validatePwd(edtPassword: TextInputEditText, wrapperPsw: TextInputLayout): Boolean {
            // Length is counted on the untrimmed text, so "ab  " (4 chars) meets the minimum of 4
            // while "abc" does not.
            return if (isBlank(edtPassword)) {
                wrapperPsw.error =
                    edtPassword.context.resources.getString(R.string.enter_passowrd)
                false
            } else if (edtPassword.text.toString().length < 4) {
                wrapperPsw.error =
                    edtPassword.context.resources.getString(R.string.enter_strong_passowrd)
                false
            } else {
                wrapperPsw.error = null
                true
            }
        }

        fun validateOtp(edtOtp: TextInputEditText, wrapperotp: TextInputLayout): Boolean {
            // Non-blank input must be exactly 6 chars long; "12345" and "1234567" both get the
            // second message.
            return if (isBlank(edtOtp)) {
                wrapperotp.error =
                    edtOtp.context.resources.getString(R.string.enter_otp)
                false
            } else if (edtOtp.text.toString().length != 6) {
                wrapperotp.error =
                    edtOtp.context.resources.getString(R.string.error_four_digit_code)
                false
            } else {
                wrapperotp.error = null
                true
            }
        }

        fun validateMobileNo(
            textInput: TextInputEditText, wrapper: TextInputLayout
        ): Boolean {
            // The trimmed length must be exactly 10, so " 9876543210 " passes; the chars are not
            // checked to be digits.
            if (isBlank(textInput)) {
                wrapper.error = textInput.context.resources.getString(R.string.enter_mobile_no)
                return false
            } else if (textInput.text.toString().trim().length != 10) {
                wrapper.error =
                    textInput.context.resources.getString(R.string.enter_valid_mobile_no)
                return false
            }
            wrapper.error = null
            return true
        }

        fun validateConfirmPwd(
            password: TextInputEditText,
            confirmPass: TextInputEditText
        ): Boolean {
            // Only the confirm field is blank-checked; the strings are compared untrimmed and
            // exactly, so a trailing space counts as a mismatch, and no layout error is set.
            return if (isBlank(confirmPass)) {
                showSnackBar(
                    confirmPass, confirmPass.context.resources.getString(R.string.confirm_password_blank)
                )
                false
            } else if (confirmPass.text.toString() != password.text.toString()) {
                showSnackBar(
                    confirmPass, password.context.resources.getString(R.string.error_passowrd_not_match)
                )
                false
            } else {
                true
            }
        }

        fun validateIsBlank(
            password: TextInputEditText,
            confirmPass: TextInputLayout, string: String
        ): Boolean {
            // Shows the caller's message in a snackbar anchored to the layout when the field is
            // blank; any other text returns true.
            return if (isBlank(password)) {
                showSnackBar(
                    confirmPass,
                    string
                )
                false
            } else {
                true
            }
        }
    }


}
