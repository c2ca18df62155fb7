package app.dao;

import app.model.TileSource;

import java.util.List;

/**
 * The online tile sources, in the data_source table.
 */
public interface MapTileSourceDao {

    void insert(TileSource... sources);

    void delete(TileSource source);

    void deleteAll();

    int getCount();

    List<TileSource> getAll();
}
