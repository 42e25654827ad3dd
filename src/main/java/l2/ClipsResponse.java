/*
 * A StatusResponse that also carries a list of ClipUrl entries, which getClips returns as held.
 */
package l2;

import java.util.List;

import model.StatusResponse;

public final class ClipsResponse extends StatusResponse {
    private List<ClipUrl> clips;

    public List<ClipUrl> getClips() {
        return clips;
    }
}
