package app.callback2;

/**
 * Marks the collective-purchase screen hosting KolektifPilihTujuanFragment, which starts the bulk
 * purchase of the numbers picked there.
 */
public interface KolektifActivityHost {
}
