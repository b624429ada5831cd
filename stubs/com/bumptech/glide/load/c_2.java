// Stand-in: Glide ImageHeaderParserUtils readers (b_2 = type reader, a_2 = orientation reader)
package com.bumptech.glide.load;

import java.io.IOException;

public final class c_2 {
    public interface b_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public interface a_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }
}
