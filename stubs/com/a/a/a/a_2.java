// Stand-in for the analytics event sender: every event is written to the Android log, tag "Answers".
package com.a.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void a(k event) {
        Log.i("Answers", event.toString());
    }
}
