/*
 * Filters a list of operators by prefix as the user types and passes the matches to the
 * OperatorFragment2 held in callback.target, which shows their images. callback must be set before
 * the first edit, and a target of any other type throws ClassCastException.
 */
package com.m23.qitakomgrosir.utils;

import transaksi.CallbackDispatcher;
import app.callback2.OperatorFragment2;

import android.text.Editable;
import android.text.TextWatcher;

import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;

public final class OperatorFilterTextWatcher implements TextWatcher {

    public CallbackDispatcher callback;

    /**
     * Compares the typed text with each prefix over the shorter of their lengths: for prefix
     * "0812", the texts "08" and "081234" both match but "0813" does not. Empty text or a null
     * list gives an empty list, null operators are skipped, and each matching operator is added
     * once even when several of its prefixes match.
     */
    public static ArrayList<OperatorModel> filterOperatorsByPrefix(String text, ArrayList<OperatorModel> operators) {
        int textLength = text.length();
        ArrayList<OperatorModel> filteredOperators = new ArrayList<>();

        if (operators != null && textLength > 0) {
            for (OperatorModel operator : operators) {
                if (operator != null) {
                    for (String prefix : operator.getPrefix()) {
                        String comparedText;
                        if (prefix.length() > textLength) {
                            prefix = prefix.substring(0, textLength);
                            comparedText = text;
                        } else {
                            comparedText = text.substring(0, prefix.length());
                        }
                        if (prefix.equals(comparedText.toString())) {
                            if (!filteredOperators.contains(operator)) {
                                filteredOperators.add(operator);
                            }
                        }
                    }
                }
            }
            return filteredOperators;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        ArrayList<OperatorModel> filteredOperators = filterOperatorsByPrefix(s, operators);
        ((OperatorFragment2) callback.target).showOperatorImages(filteredOperators);
    }

    /**
     * May be null, in which case every edit yields an empty result.
     */
    public ArrayList<OperatorModel> operators;

}
