/*
 * Bundles the settings an API client connects with: an optional account, base scopes, per-API
 * option objects, a popup view and gravity, the real client's package and class names, sign-in
 * options and a session id. The constructor replaces null collections and sign-in options with
 * empty or default values, then computes allScopes once as the union of the base scopes and each
 * option object's zaa collection. getScopesForApi builds the same kind of union for one API on
 * demand. The nested builder fills only the account, scopes, names and sign-in options.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    @Nullable
    public final Account account;
    public final Set<Scope> scopes;
    public final Map<Api<?>, zab> apiOptions;
    @Nullable
    public final View view;
    public final int gravityForPopups;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInOptions signInOptions;
    public final Set<Scope> allScopes;
    /**
     * Stays null until setSessionId is called; it is the only non-final field, so it can change
     * after the settings are shared.
     */
    public Integer sessionId;

    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> scopes, @NonNull Map<Api<?>, zab> apiOptions, int gravityForPopups, @Nullable View view, @NonNull String realClientPackageName, @NonNull String realClientClassName, @Nullable SignInOptions signInOptions, boolean unused) {
        this.account = account;
        // A read-only view over the caller's set, not a copy, so later changes the caller makes to
        // that set still show through getScopes.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // Kept as given, without a read-only wrapper, so getApiOptions hands back the caller's own
        // map.
        this.apiOptions = apiOptions == null ? Collections.emptyMap() : apiOptions;
        this.view = view;
        this.gravityForPopups = gravityForPopups;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions == null ? SignInOptions.zaa : signInOptions;
        // Computed once here: base scopes {A} with two option objects holding {B} and {A, C} give
        // {A, B, C}, and later changes to those collections are not reflected in allScopes.
        Set set = new HashSet(this.scopes);
        for (zab options : this.apiOptions.values()) {
            set.addAll(options.zaa);
        }
        this.allScopes = Collections.unmodifiableSet(set);
    }

    @androidx.annotation.Nullable
    public Account getAccount() {
        return account;
    }

    @Deprecated
    @androidx.annotation.Nullable
    public String getAccountName() {
        Account account = this.account;
        if (account != null) {
            return account.name;
        }
        return null;
    }

    @NonNull
    public Account getAccountOrDefault() {
        Account account = this.account;
        // With no account, a new placeholder Account is built on every call rather than stored.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    @NonNull
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @NonNull
    public Set<Scope> getScopesForApi(@NonNull Api<?> api) {
        zab options = this.apiOptions.get(api);
        // With no entry or an empty zaa, the shared read-only scopes set itself is returned;
        // otherwise a new mutable HashSet holds the union, so callers get different kinds of set.
        if (options == null || options.zaa.isEmpty()) {
            return this.scopes;
        }
        HashSet hashSet = new HashSet(this.scopes);
        hashSet.addAll(options.zaa);
        return hashSet;
    }

    @NonNull
    public String getRealClientPackageName() {
        return this.realClientPackageName;
    }

    @NonNull
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @androidx.annotation.Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(@NonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    @androidx.annotation.Nullable
    public final String getRealClientClassName() {
        return this.realClientClassName;
    }

    @NonNull
    public final Map<Api<?>, zab> getApiOptions() {
        return this.apiOptions;
    }


    public static final class ClientSettingsBuilder {
        @Nullable
        public Account account;
        public ArraySet<Scope> scopes;
        public String realClientPackageName;
        public String realClientClassName;
        public SignInOptions signInOptions = SignInOptions.zaa;

        @NonNull
        public final ClientSettingsBuilder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder addScopes(@NonNull Collection<Scope> scopes) {
            // The set is created on first use, so build passes null when addScopes was never
            // called and the constructor turns that into an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder setRealClientClassName(@NonNull String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        @NonNull
        public ClientSettingsBuilder setRealClientPackageName(@NonNull String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }

        @NonNull
        public ClientSettings build() {
            // Builds with no per-API options, gravity 0 and no view; because the constructor only
            // wraps the builder's ArraySet, a later addScopes on this builder changes the built
            // object's getScopes but not its allScopes.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.realClientPackageName, this.realClientClassName, this.signInOptions, false);
        }
    }
}
