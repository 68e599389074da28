/*
 * Subclass of RoomDatabase.Callback that overrides nothing, so every hook keeps its default
 * behavior.
 */
package app.city.area.repo;

import androidx.room.RoomDatabase;

public class AreaDatabaseCallback extends RoomDatabase.Callback {
}
