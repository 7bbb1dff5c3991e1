package ads.playback.advert

import ads.playback.advert.ClientHolder.Companion as Holder
import app.ads.EventRequestCallback
import okhttp3.Request
import proto.response.model.AdResponse

/**
 * Sends a GET to each URL of the tracker stored under [event]; an event without a tracker sends nothing.
 */
fun process(trackers: Map<String, AdResponse.Ad.Tracker>, event: String) {
    val client = Holder.getInstance().client
    trackers[event]?.urlList?.forEach { url ->
        client.httpClient.newCall(Request.Builder().url(url).build())
            .enqueue(EventRequestCallback(client, LoggingResponseCallback()))
    }
}
