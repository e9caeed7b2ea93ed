/*
 * Stand-in for ZXing's MultiFormatReader: b(bitmap) decodes any format ZXing knows and returns
 * the text in a, or throws ZXing's NotFoundException when the image holds no code.
 */
package m3;

import com.google.android.gms.internal.ads.gu;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;

public final class g_2 {
    public final MultiFormatReader reader = new MultiFormatReader();

    public final Result b(gu bitmap) throws NotFoundException {
        return new Result(reader.decode(bitmap.a).getText());
    }

    /** Stand-in for ZXing's Result: a = the decoded text. */
    public static final class Result {
        public final String a;

        public Result(String a) {
            this.a = a;
        }
    }
}
