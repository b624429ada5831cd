// Stand-in: Google Mobile Ads load response (internal); empty
package app.info;

public class LoadResult {
}
