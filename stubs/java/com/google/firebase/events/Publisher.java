// Stand-in for Firebase components' Publisher, which Firebase's data-collection settings keep to announce changes.
package com.google.firebase.events;

public interface Publisher {
}
