package app.shared;

/**
 * A sign-in credential.
 */
public class SignInCredential {
    public String tenantId;
}
