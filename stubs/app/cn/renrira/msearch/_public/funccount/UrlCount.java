/*
 * Stand-in for the outside usage counter, which can't be had: it counts the calls per function,
 * in memory, and sends nothing anywhere. Compiled with the app.
 */
package cn.renrira.msearch._public.funccount;

import java.util.EnumMap;
import java.util.Map;

public class UrlCount {

    public enum FunctionCount {
        ResBarCode, ResQrCode
    }

    private static final Map<FunctionCount, Integer> COUNTS =
            new EnumMap<FunctionCount, Integer>(FunctionCount.class);

    public static synchronized void functionCount(FunctionCount function) {
        Integer count = COUNTS.get(function);
        COUNTS.put(function, count == null ? 1 : count + 1);
    }
}
