// The pages' side of the app: the values a screen put in the page's address, the value its
// huichuan(...) call hands over, and the calls a page makes to its screen through window.bridge
// (feature "Invocation", action "invoke": the screen's method name, then the values).
function param(name) {
    var match = new RegExp('[?&]' + name + '=([^&]*)').exec(location.search);
    return match ? decode(match[1]) : '';
}

// The screens encode names and messages twice (a space is "%2B"); other values once.
function decode(text) {
    var once = decodeURIComponent(text);
    try {
        return decodeURIComponent(once.replace(/\+/g, ' '));
    } catch (e) {
        return once;
    }
}

function field(id) {
    return document.getElementById(id).value;
}

function call(method) {
    var args = [method].concat(Array.prototype.slice.call(arguments, 1));
    var answer = window.bridge.exec('Invocation', 'invoke', JSON.stringify(args));
    document.getElementById('answer').textContent = answer || '';
}

function huichuan(text) {
    document.getElementById('huichuan').textContent = text;
}

// Lists the address's values, and fills each input named like one of them.
window.onload = function () {
    var list = document.getElementById('query');
    location.search.substring(1).split('&').forEach(function (pair) {
        if (!pair) return;
        var item = document.createElement('li');
        item.textContent = decode(pair);
        list.appendChild(item);
    });
    Array.prototype.forEach.call(document.getElementsByTagName('input'), function (input) {
        input.value = param(input.id) || input.value;
    });
};
