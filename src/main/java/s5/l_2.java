package s5;

public interface l_2 {
    Object b(Object arg);
}
