// Stand-in: Google Mobile Ads package lookup status (internal)
package app.info;

public enum LookupStatus {
    OK, NOT_FOUND
}
