// Stand-in for Firebase Sessions' SessionInfo (not served): session id a, installation id f.
package Q3;

public final class u_2 {
    public String a;
    public String f;
}
