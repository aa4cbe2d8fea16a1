package h1;

/** The callbacks a fragment host offers its fragments. */
public class w_2 {
}
