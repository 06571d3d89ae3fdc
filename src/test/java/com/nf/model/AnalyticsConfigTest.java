/*
 * Reads the shipped GameEnd analytics configs after start and lists each one's singular key index
 * with its two target lists. The lines are sorted before comparing, so the order getConfigs
 * returns does not matter. Two configs share GameEndSIdx and differ only in their lists.
 */
package com.nf.model;

import static org.junit.Assert.assertEquals;

import app.analytics.TrackerApp;
import app.locator.ServiceLocator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class AnalyticsConfigTest extends TrackerApp {
    @Test
    public void shippedConfigsGetTheirKeysAndTargets() {
        start(false);
        List<String> keys = new ArrayList<>();
        for (AnalyticsConfig c : ServiceLocator.getAdSceneManager().getConfigs("GameEnd")) {
            keys.add(c.EventSingularKeyIdx + " " + c.GetFirebaseList() + " " + c.GetSingularList());
        }
        Collections.sort(keys);
        assertEquals(Arrays.asList("GameEndEcpm0_5to1_2eSIdx [1.0] null", "GameEndNew24hSIdx [1.0, 3.0] null",
                "GameEndSIdx [1.0, 5.0, 10.0] [1.0]", "GameEndSIdx [2.0] null"), keys);
    }
}
