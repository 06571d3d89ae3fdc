// Stand-in for com.nf.amazon.AmazonAdLib (the NF Amazon Publisher Services ad lib, not in this project): the bid loads the MAX ads ask for; it records them and answers nothing (MaxAdLib keeps its amazonLib null).
package com.nf.amazon;

import app.callback.LoadCallback;

public class AmazonAdLib {
    public void LoadBanner(String slotId, LoadCallback callback) {
        stubs.Calls.record("com.nf.amazon.AmazonAdLib.LoadBanner", slotId, callback);
    }

    public void LoadInterstitial(String slotId, LoadCallback callback) {
        stubs.Calls.record("com.nf.amazon.AmazonAdLib.LoadInterstitial", slotId, callback);
    }
}
