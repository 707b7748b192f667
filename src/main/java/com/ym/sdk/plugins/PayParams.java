/*
 * Maps a pay-point index to its LC code and product name. The whole table is loaded once, on the
 * first lookup, through the activity that YMSDK holds, so YMSDK.init must already have run.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.YMSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The pay points, read on first use from assets/paypoints.txt: one line each, "index,LC code,product
 * name".
 */
public class PayParams {
    private static PayParams instance = null;
    private HashMap<String, String[]> points = null;

    private PayParams() {
    }

    public static PayParams getInstance() {
        if (instance == null) {
            instance = new PayParams();
        }
        return instance;
    }

    /**
     * index must match a key in the file; otherwise point gives null and the array access throws
     * NullPointerException.
     */
    public String getLCCode(String index) {
        return point(index)[1];
    }

    public String getProductName(String index) {
        return point(index)[2];
    }

    private String[] point(String index) {
        if (this.points == null) {
            this.points = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    YMSDK.getInstance().getContext().getAssets().open("paypoints.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Limit 3 keeps commas inside the name: "2,X,a,b" gives key "2", code "X" and
                    // name "a,b". Lines with fewer than three fields are skipped.
                    String[] fields = line.split(",", 3);
                    if (fields.length == 3) {
                        // Only the key is trimmed; the code and name keep their spaces, and a
                        // repeated index keeps its last line.
                        this.points.put(fields[0].trim(), fields);
                    }
                }
            } catch (Exception e) {
                // The map keeps whatever was read before the error and is never loaded again.
                e.printStackTrace();
            }
        }
        return this.points.get(index);
    }
}
