// Stand-in for datatransport's CreationContextFactory (not served).
package M2;

public final class k_2 {
}
