package com.telnetra.announce.common.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * App-wide state: the device's last known location, resolved to a city. getLocation() stays null
 * until a location is known.
 */
public class AppComponent {

    private static final AppComponent INSTANCE = new AppComponent();

    private Location location;

    public static AppComponent getInstance() {
        return INSTANCE;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Reads the last known network or GPS fix (when location permission is granted) and looks up
     * its city.
     */
    public void locate(Context context) {
        // Without coarse location permission nothing is read and the last location is kept.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The network fix is tried first, the GPS one only when it is missing; both are last
            // known, and may be old.
            android.location.Location fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix != null) {
                // Locale.CHINA asks for names in Chinese; only the first address is used.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // getLocality() may be null, so a known Location can still have a null city.
                    location = new Location(addresses.get(0).getLocality());
                }
            }
        } catch (Exception e) {
            // No provider or no geocoder: the location stays unknown.
        }
    }

    public static class Location {

        private final String city;

        public Location(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }
}
