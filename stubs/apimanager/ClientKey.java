// Stand-in for play-services-base's ApiKey (GoogleApiManager internal): the key of one API client.
package apimanager;

public final class ClientKey {
    public final String name;

    public ClientKey(String name) {
        this.name = name;
    }
}
