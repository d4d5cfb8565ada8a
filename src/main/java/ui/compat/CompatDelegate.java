/*
 * Back-press hook that CompatActivity hands to its back callback.
 */
package ui.compat;

public interface CompatDelegate {
    void onBackPressed();
}
