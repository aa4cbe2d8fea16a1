package n6;

/** Corrects the order of candidate sizes; extraCroppingQuirk is the device's cropping quirk, or null. */
public final class ResolutionCorrector {
    public final r.ExtraCroppingQuirk extraCroppingQuirk = (r.ExtraCroppingQuirk) r.Quirks.DEVICE_QUIRKS.get(r.ExtraCroppingQuirk.class);
}
