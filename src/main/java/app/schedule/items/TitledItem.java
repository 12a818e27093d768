/*
 * Content state that also exposes a title resource id, a border flag and a refreshing flag.
 */
package app.schedule.items;

public interface TitledItem extends ContentState {
    int getTitleResource();

    boolean includesBorder();

    boolean isRefreshing();
}
