package processing

/** The surface links of a processing pipeline, by output. */
class OutputMap : LinkedHashMap<Any?, SurfaceLink>()
