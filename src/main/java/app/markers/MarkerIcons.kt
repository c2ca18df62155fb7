/*
 * Maps marker icon labels to drawable resource ids. A label string is matched against the labels
 * of IconType by findByLabel, ignoring case, and the resulting constant is turned into a drawable
 * by the when in getIconResource. An unmatched or null label, a null constant, and a constant with
 * no branch of its own all end at the yellow48 drawable. The object holds no state, so its lookups
 * can be called in any order.
 */
package app.markers

import cs.android.imr.R

object MarkerIcons {
    /**
     * Example: "wifi" matches WIFI's label "WiFi" ignoring case and returns wifi_64. "Wi-Fi" or
     * null matches no constant, so findByLabel returns null and the method returns yellow48
     * without calling getIconResource.
     */
    fun getIconResourceByName(str: String?): Int {
        val iconType: IconType? = IconType.findByLabel(str)
        if (iconType != null) {
            return getIconResource(iconType)
        }
        return R.drawable.yellow48
    }

    /**
     * Some constants share a drawable: HOUSE3D with HOUSE, SHOP3D with SHOP, RADIOS with RADIO,
     * and LED with SPOT. GASMASK has no branch, so it reaches the else, as a null argument does,
     * and gets yellow48, the same fallback getIconResourceByName uses for an unknown label.
     */
    fun getIconResource(iconType: IconType?): Int {
        return when (iconType) {
            IconType.ANTENNA -> R.drawable.antenna_tower_64
            IconType.ARROW -> R.drawable.arrow_64
            IconType.AUDIO -> R.drawable.audio_64
            IconType.AIRPLANE -> R.drawable.airplane_64
            IconType.AIRPORT -> R.drawable.airport_tower_64
            IconType.ATTENTION -> R.drawable.attention_64
            IconType.BELL -> R.drawable.bell_64
            IconType.BICYCLE -> R.drawable.bicycle_64
            IconType.BIOHAZARD -> R.drawable.biohazard_64
            IconType.CAMERA -> R.drawable.camera_64
            IconType.CAR -> R.drawable.car_64
            IconType.CHURCH -> R.drawable.church_64
            IconType.CONTROLTOWER -> R.drawable.control_tower_64
            IconType.CROSSHAIR -> R.drawable.crosshairs_64
            IconType.PETROL -> R.drawable.petrol_64
            IconType.EXPLOSION -> R.drawable.explosion_64
            IconType.FACTORY -> R.drawable.factory_64
            IconType.FIRE -> R.drawable.fire_64
            IconType.FIRESTATION -> R.drawable.firetruck_64
            IconType.FLATS -> R.drawable.flats_64
            IconType.GROUPMEMBERS -> R.drawable.group_64
            IconType.HEXAGON -> R.drawable.hexagon_64
            IconType.HANDGUN -> R.drawable.handgun_64
            IconType.HELICOPTER -> R.drawable.helicopter_64
            IconType.HELIPAD -> R.drawable.helipad_64
            IconType.HOSPITAL -> R.drawable.hospital_64
            IconType.HOTEL -> R.drawable.hotel_64
            IconType.HOUSE3D,
            IconType.HOUSE -> R.drawable.house_64
            IconType.INFO -> R.drawable.info_64
            IconType.SIGNAL -> R.drawable.marker_up_64
            IconType.SENSOR -> R.drawable.marker_down_64
            IconType.MEMBER -> R.drawable.marker_64
            IconType.MOSQUE -> R.drawable.mosque_64
            IconType.MOTORBOAT -> R.drawable.motorboat_64
            IconType.NUCLEAR -> R.drawable.nuclear_64
            IconType.PARACHUTE -> R.drawable.parachute_64
            IconType.PARKING -> R.drawable.parking_64
            IconType.PENTAGON -> R.drawable.pentagon_64
            IconType.RADAR -> R.drawable.radar_64
            IconType.RADIOS,
            IconType.RADIO -> R.drawable.radio_64
            IconType.REDCROSS -> R.drawable.red_cross_64
            IconType.ROCKETLAUNCHER -> R.drawable.rocket_launcher_64
            IconType.SATELLITE -> R.drawable.satellite_dish_64
            IconType.SCHOOL -> R.drawable.school_64
            IconType.SHOP3D,
            IconType.SHOP -> R.drawable.shop_64
            IconType.SKULL -> R.drawable.skull_64
            IconType.SQUARE -> R.drawable.square_64
            IconType.LED,
            IconType.SPOT -> R.drawable.yellow_circle_64
            IconType.WARNING_PATH -> R.drawable.warning_64
            IconType.WIFI -> R.drawable.wifi_64
            IconType.STAR -> R.drawable.star_64
            IconType.STADIUM -> R.drawable.stadium_64
            IconType.TENT -> R.drawable.tent_64
            IconType.TRIANGLE -> R.drawable.triangle_64
            IconType.TRUCK -> R.drawable.truck_64
            IconType.VIDEOICON -> R.drawable.video_camera_64
            else -> R.drawable.yellow48
        }
    }

    /**
     * Each constant carries the label string that findByLabel compares against. No two labels here
     * are equal ignoring case, so a label selects at most one constant. Renaming or adding a label
     * changes which strings resolve to which icon.
     */
    enum class IconType(label: String) {
        SPOT(""),
        ARROW("Arrow"),
        LED("LED"),
        SQUARE("Square"),
        TRIANGLE("Triangle"),
        HEXAGON("Hexagon"),
        PENTAGON("Pentagon"),
        STAR("Star"),
        VIDEOICON("VideoIcon"),
        BICYCLE("Bicycle"),
        WIFI("WiFi"),
        SATELLITE("Satellite"),
        WARNING_PATH("Warning_Path"),
        GROUPMEMBERS("GroupMembers"),
        MEMBER("Member"),
        SIGNAL("Signal"),
        CAMERA("Camera"),
        SENSOR("Sensor"),
        AIRPLANE("Airplane"),
        INFO("Info"),
        ATTENTION("Attention"),
        BELL("Bell"),
        AUDIO("Audio"),
        CAR("Car"),
        PETROL("Petrol"),
        TRUCK("Truck"),
        HELICOPTER("Helicopter"),
        SKULL("Skull"),
        CROSSHAIR("CrossHair"),
        PARACHUTE("Parachute"),
        TENT("Tent"),
        HOUSE("House"),
        HELIPAD("HeliPad"),
        REDCROSS("RedCross"),
        ANTENNA("Antenna"),
        MOTORBOAT("MotorBoat"),
        SCHOOL("School"),
        PARKING("Parking"),
        FIRESTATION("FireStation"),
        AIRPORT("Airport"),
        HOSPITAL("Hospital"),
        GASMASK("Gasmask"),
        NUCLEAR("Nuclear"),
        BIOHAZARD("BioHazard"),
        EXPLOSION("Explosion"),
        FIRE("Fire"),
        ROCKETLAUNCHER("RocketLauncher"),
        HANDGUN("HandGun"),
        RADAR("Radar"),
        RADIOS("Radios"),
        RADIO("Radio"),
        SHOP("Shop"),
        HOTEL("Hotel"),
        STADIUM("Stadium"),
        FACTORY("Factory"),
        FLATS("Flats"),
        CHURCH("Church"),
        MOSQUE("Mosque"),
        CONTROLTOWER("ControlTower"),
        HOUSE3D("House3D"),
        SHOP3D("Shop3D");

        /**
         * Assigned once in init from the constructor parameter, which is not itself a property, so
         * this field is the only way to read the label.
         */
        val label: String

        init {
            this.label = label
        }

        companion object {
            // Case-insensitive lookup by label; null when no label matches.
            fun findByLabel(str: String?): IconType? {
                // entries iterates in declaration order and the loop returns on the first hit. If
                // two labels were ever equal ignoring case, the earlier constant would win. A miss
                // scans every constant before returning null.
                for (iconType in entries) {
                    if (iconType.label.equals(str, ignoreCase = true)) {
                        return iconType
                    }
                }
                return null
            }
        }
    }
}
