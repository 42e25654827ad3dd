/*
 * A StatusResponse that also carries an integer count, read through getCount.
 */
package model;

public final class CountResponse extends StatusResponse {
    private int count;

    public int getCount() {
        return count;
    }
}
