/*
 * Stand-in for the HTTP response (HttpResponse): r is its entity, whose k() is the body stream.
 */
package J4;

import java.io.InputStream;

public class f_2 {
    public Entity r;

    public static final class Entity {
        private final InputStream content;

        public Entity(InputStream content) {
            this.content = content;
        }

        public InputStream k() {
            return content;
        }
    }
}
