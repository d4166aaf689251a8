// Stand-in for vivo's ad SDK: where an ad's landing page leads back to.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }

    @Override
    public String toString() {
        return "BackUrlInfo(" + backUrl + "," + btnName + ")";
    }
}
