// Stand-in: Room AutoMigrationSpec (Room 2.4), a marker that Room 2.3.0 does not have
package m1;

public interface a_2 {
}
