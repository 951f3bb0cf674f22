/*
 * For display only, maps each lowercase ASCII letter to the uppercase letter at the same index, so
 * LOWER and UPPER must keep the same order and length.
 */
package com.dalraro.pcsj.presenter2;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the plate number in capitals; the text itself stays as typed.
 */
class MaskTransformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    final CertPresenter presenter;

    MaskTransformation(CertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
