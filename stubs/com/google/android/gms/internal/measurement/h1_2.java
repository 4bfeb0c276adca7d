// Stand-in for the R8-merged utility class "h1_2" as the cart query of app.data.CallbackDispatcher
// calls it: q(Cursor, String) is Room's CursorUtil.getColumnIndexOrThrow.
package com.google.android.gms.internal.measurement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class h1_2 {
    private h1_2() {
    }

    public static int q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
