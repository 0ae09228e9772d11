package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.callback.AdCallback;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapClickBinding;
import com.google.android.gms.maps.MapReadyBinding;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICreator;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import databinding.ActivityMapBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import maps.service.MapsCreator;

/**
 * Picks a place on the map for a location shortcut. A tap moves the marker there and shows the
 * place's address (the tap code is in OnMapClickListenerStub); Done asks for a title
 * and hands back ShortcutItem(title, "Location", "lat,lng") as the "result" extra.
 */
public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Read, and not used, by the tap code.
     */
    public static int initMarker;
    public ActivityMapBinding binding;
    public ICreator maps;
    public IMapFragmentDelegate mapFragment;
    public GoogleMap map;
    public MarkerOptions markerOptions;
    /**
     * The one marker; a tap replaces it.
     */
    public Marker marker;
    /**
     * The tapped place; empty until the first tap.
     */
    public String latitude = "";
    public String longitude = "";

    /**
     * With the permission the marker starts where the device is.
     */
    public final ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted && map != null) {
                    showDeviceLocation();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new PanelActionListener(this));
        binding.doneButton.setOnClickListener(new SwitchClickListener(this));
        try {
            maps = new MapsCreator();
            mapFragment = maps.getMapFragmentDelegate(ObjectWrapper.wrap(this));
            mapFragment.onCreate(savedInstanceState);
            View mapView = ObjectWrapper.unwrap(mapFragment.onCreateView(
                    ObjectWrapper.wrap(getLayoutInflater()), ObjectWrapper.wrap(binding.mapContainer), savedInstanceState));
            binding.mapContainer.addView(mapView);
            mapFragment.getMapAsync(new MapReadyBinding(this));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Puts the first marker (red), where the device is when the permission allows, and listens for
     * taps.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        markerOptions = new MarkerOptions();
        markerOptions.position = new LatLng(0.0, 0.0);
        markerOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        marker = map.addMarker(markerOptions);
        map.setOnMapClickListener(new MapClickBinding(new AdCallback(this)));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showDeviceLocation();
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Moves the marker and the map to the device's last known place, if there is one. Nothing is
     * picked until a tap.
     */
    @SuppressLint("MissingPermission")
    public void showDeviceLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
                try {
                    marker.delegate.remove();
                    markerOptions.position = here;
                    marker = map.addMarker(markerOptions);
                    map.moveCamera(maps.getCameraUpdateFactory().newLatLng(here));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                return;
            }
        }
    }

    /**
     * The first address line of the place, or its coordinates when the Geocoder finds none.
     */
    public String getAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latitude + ", " + longitude;
    }
}
