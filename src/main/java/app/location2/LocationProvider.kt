package app.location2

import android.content.Context
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Smallest version for the map group's build; the core group owns this class.
/** Hands the fixes of a [LocationFlow] to the map's location puck; ageFlow is true while stale. */
class LocationProvider(context: Context) : com.mapbox.maps.plugin.locationcomponent.LocationProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val flow = LocationFlow(context, scope)
    private val consumers = CopyOnWriteArraySet<LocationConsumer>()
    private var job: Job? = null

    val ageFlow: Flow<Boolean> get() = flow.freshnessFlow

    fun start() {
        flow.start()
        if (job == null) job = scope.launch {
            flow.locationFlow.collect { l ->
                consumers.forEach { c ->
                    c.onLocationUpdated(Point.fromLngLat(l.longitude, l.latitude))
                    l.bearing?.let { c.onBearingUpdated(it) }
                }
            }
        }
    }

    fun stop() {
        flow.stop()
        job?.cancel()
        job = null
    }

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) { consumers.add(locationConsumer) }
    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) { consumers.remove(locationConsumer) }
}
