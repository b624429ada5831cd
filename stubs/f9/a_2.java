// Stand-in: Firebase encoders EncoderConfig (internal); a = registerEncoder(type, encoder)
package f9;

public interface a_2 {
    a_2 a(Class<?> type, Object encoder);
}
