// Stand-in for the desugar runtime's helper: prints the stack trace as Throwable itself does.
package com.google.devtools.build.android.desugar.runtime;

public class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
