/*
 * Part of the REST backend stand-in (see BackendServer): what the backend keeps, as Gson writes it
 * to <state folder>/backend.json after every change and reads it back at start: profiles,
 * agreements per app and the ones users signed, preferences per app and user, scans with their
 * inputs and results, and shares. Uploaded archives, debug photos and the computed results live as
 * files under <state folder>/files, which GET /files/... serves.
 */
package com.ralrivan.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class BackendState {
    /** A user profile; owner is the caller identity (Cognito sub) that created it. */
    static final class Profile {
        String id;
        String owner;
        String sourceApp;
        String email;
        String gender;
        String phone;
        String dateOfBirth;
        String firstName;
        String middleName;
        String lastName;
        String created;
        String modified;
    }

    /** An agreement an app asks its users to sign. */
    static final class Agreement {
        String id;
        String entity;
        String date;
        String name;
        String terms;
    }

    /** One signature of an agreement by a user. */
    static final class SignedAgreement {
        String id;
        String date;
        String agreement;
        String signature;
        String status;
        String name;
        String terms;
    }

    static final class Scan {
        String id;
        /** The identity that created the entry, and the profile that claimed it. */
        String owner;
        String userId;
        String date;
        String type;
        String app;
        String sourceSystem;
        String status;
        String dateEdited;
        String failure;
        /** What the app sent during capture (PUT scanMetadata) and what the archive held. */
        JsonObject metadata;
        JsonObject information;
        String uploadKey;
        String uploadToken;
        List<String> debugPhotos = new ArrayList<>();
        /** Results: the inputs used and the stand-in measurements (JSizeApi.MEASURE ordinal, value, average). */
        float heightCm;
        float weightKg;
        boolean male;
        List<BodyStandIn.Measure> measures;
    }

    static final class Share {
        String id;
        String from;
        String fromType;
        String to;
        String toType;
        String status;
        List<String> scopes;
        String created;
    }

    Map<String, Profile> profiles = new LinkedHashMap<>();
    Map<String, List<Agreement>> appAgreements = new LinkedHashMap<>();
    Map<String, List<SignedAgreement>> signedAgreements = new LinkedHashMap<>();
    /** Preferences text by "app/userId". */
    Map<String, String> preferences = new LinkedHashMap<>();
    Map<String, Scan> scans = new LinkedHashMap<>();
    Map<String, Share> shares = new LinkedHashMap<>();
    /** The key with which this backend signs its upload policies. */
    String uploadSecret = UUID.randomUUID().toString();
    String uploadKeyId = "STANDIN" + UUID.randomUUID().toString().replace("-", "").substring(0, 13).toUpperCase();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    static BackendState load(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return new BackendState();
        }
        BackendState state = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                BackendState.class);
        return state == null ? new BackendState() : state;
    }

    void save(File file) throws IOException {
        if (file == null) {
            return;
        }
        File temp = new File(file.getPath() + ".tmp");
        Files.write(temp.toPath(), GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
