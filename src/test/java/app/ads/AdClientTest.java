/*
 * Constructing an AdClient with a base URL that does not end in a slash throws
 * IllegalArgumentException.
 */
package app.ads;

import org.junit.Test;

public class AdClientTest {
    @Test(expected = IllegalArgumentException.class)
    public void baseUrlWithoutTrailingSlashThrows() {
        new AdClient("http://127.0.0.1:8089/api");
    }
}
