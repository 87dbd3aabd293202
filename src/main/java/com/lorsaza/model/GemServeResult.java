/*
 * Plain holder that pairs two players' gem strings with two serve flags. It has no parsing or
 * parceling, so its values come only from its setters.
 */
package com.lorsaza.model;

public class GemServeResult {

    private String gemPlayer1;
    private String gemPlayer2;
    /**
     * Both serve flags default to false and are set independently, so both or neither may be true.
     */
    private boolean servePlayer1;
    private boolean servePlayer2;

    public String getGemPlayer1() {
        return gemPlayer1;
    }

    public void setGemPlayer1(String gemPlayer1) {
        this.gemPlayer1 = gemPlayer1;
    }

    public String getGemPlayer2() {
        return gemPlayer2;
    }

    public void setGemPlayer2(String gemPlayer2) {
        this.gemPlayer2 = gemPlayer2;
    }

    public boolean isServePlayer1() {
        return servePlayer1;
    }

    public void setServePlayer1(boolean servePlayer1) {
        this.servePlayer1 = servePlayer1;
    }

    public boolean isServePlayer2() {
        return servePlayer2;
    }

    public void setServePlayer2(boolean servePlayer2) {
        this.servePlayer2 = servePlayer2;
    }

}
