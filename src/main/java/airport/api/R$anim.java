/*
 * Holds a single integer constant that names an animation resource, for lookup at run time.
 */
package airport.api;

public final class R$anim {
    public static final int lz_anim_progress = 2130968585;
}
