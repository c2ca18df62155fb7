package app.dao;

import app.model.PointOfInterest;

import java.util.List;
import java.util.UUID;

/**
 * The points of interest received from the server, in the poi table.
 */
public interface PoiDao {

    void insertAll(PointOfInterest... pois);

    void deleteByUuid(UUID uuid);

    List<PointOfInterest> getAll();

    /**
     * Returns null when no POI stands at exactly these coordinates.
     */
    PointOfInterest findAt(double latitude, double longitude);

    UUID findUuidAt(double latitude, double longitude);
}
