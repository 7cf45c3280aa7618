package unnamed;

// Event keys of the push service.
public class PushEvents {
    public static final String UPDATE_KEY = "push_update";
}
