package noise;

/**
 * The noise filters, in the order the noise lists show them; name() picks the ffmpeg filter and
 * is what Audio.noiseType stores.
 */
public enum NoiseType {
    Original,
    RecordNoise,
    TVRadioNoise,
    TurntableMotor,
    ExplosionsGunfireNoise,
    RecordedTooLoud,
    AirConditionerNoise,
    FrequenciesFilter
}
