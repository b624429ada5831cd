// Stand-in: Firebase components ComponentContainer (internal)
package o8;

public interface c_2 {
}
