// Stand-in for R8's renamed subclass ("b_2") of the navigation menu presenter (z2.f_2) that the
// navigation view installs; TransaksiClickListener's default branch is its item click listener.
package k2;

public class b_2 extends z2.f_2 {
}
